package unnamed;

/** The module type that ShadowBindingModule implements; no file calls a member of it. */
interface ShadowBindings {
}
