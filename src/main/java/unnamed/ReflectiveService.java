package unnamed;

/** The type of the class that ReflectiveLoader loads by name ("agy", in no file); no file calls a member of it. */
interface ReflectiveService {
}
