package unnamed;

/** The module type that SplitInstallModule implements; no file calls a member of it. */
interface SplitInstallBindings {
}
