package unnamed;

/** The module type that SetupModule implements; no file calls a member of it. */
interface SetupBindings {
}
