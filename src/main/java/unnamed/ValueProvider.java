package unnamed;

/** javax.inject's Provider, unparameterized, under another name. */
public interface ValueProvider extends javax.inject.Provider {}
