package unnamed;

/** The module type that ProxyModule implements; no file calls a member of it. */
interface ProxyBindings {
}
