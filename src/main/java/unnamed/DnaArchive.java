package unnamed;

/** A DNA archive as ArchiveHolder keeps it; no file calls a member of it. */
interface DnaArchive {
}
