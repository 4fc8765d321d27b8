package unnamed;

/** The module type that OptInModule implements; no file calls a member of it. */
interface OptInBindings {
}
