package unnamed

/** How a [ModuleRepository] lists its modules. */
enum class RepoFormat {
    /** A JSON index of module entries ([ModuleEntry]) at the repository's index URL. */
    MMRL,

    /** A JSON index of module stubs whose module.prop files are read one by one. */
    ALT_REPO,

    /** The public repositories of a GitHub organisation, each one module. */
    GITHUB_ORG,
}
