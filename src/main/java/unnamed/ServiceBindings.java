package unnamed;

/** The module type that ServiceModule implements; no file calls a member of it. */
interface ServiceBindings {
}
