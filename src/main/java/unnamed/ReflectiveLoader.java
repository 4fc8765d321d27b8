package unnamed;

final class ReflectiveLoader
{
    // Loads the implementation by class name; stays null if that fails.
    static {
        // Any failure, including a wrong type, leaves loader null, so code reading loader has to
        // handle null.
        ReflectiveService service;
        try {
            service=(ReflectiveService)Class.forName("agy").getDeclaredConstructor().newInstance();
        }
        catch(Exception e1)
        {
            service = null;
        }
       loader = service;
    }

    public static final int DEFAULT_FLAGS = 0;
    static final ReflectiveService loader;
}
