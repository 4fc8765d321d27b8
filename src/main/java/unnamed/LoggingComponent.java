package unnamed;

/** The logging component that LoggingModule hands out; no file calls a member of it. */
interface LoggingComponent {
}
