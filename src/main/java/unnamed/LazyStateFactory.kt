/*
 * Lazily produces one of two values for a ViewModelState, chosen by kind. Kind 0 keeps the owner's
 * loader in step with the current filter and returns Unit. Any other kind returns a Snapshot built
 * from the owner's services and cached on the owner with the sort, filter and theme settings it
 * came from.
 */
package unnamed

class LazyStateFactory(val owner: ViewModelState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val filter = get(owner, Keys.FILTER) as Filter?
                val current = owner.loader
                val network = owner.network
                val source = owner.factory
                when {
                    // No filter: any existing loader is detached and cleared. A filter with a
                    // loader already present changes nothing.
                    filter == null -> {
                        if (current != null) owner.detachLoader(current)
                        owner.loader = null
                    }

                    // A filter with no loader: a new one is created, given a Callback4 listener
                    // over the owner's network and factory, attached, then stored.
                    current == null -> {
                        val loaderSpec = Defaults.DEFAULT_SPEC
                        val newLoader = Loader()
                        newLoader.setListener(Callback4(network, source))
                        owner.attachLoader(newLoader)
                        owner.loader = newLoader
                    }
                }

                return Unit
            }

            else -> {
                val theme = get(owner, AppColors.THEME_KEY) as AppTheme
                val settings = theme.settings
                val sort = get(owner, Keys.SORT) as Sort
                val filter = get(owner, Keys.FILTER) as Filter?

                // Rebuild the snapshot only when one of its inputs changed.
                if (owner.snapshot == null ||
                    owner.lastSort != sort ||
                    owner.lastFilter != filter ||
                    owner.lastSettings != settings
                ) {
                    // Each disabled feature gets the matching NullCallbacks or NullProviders
                    // constant instead.
                    val flags = if (owner.flagsEnabled) FlagsImpl() else NullCallbacks.NO_FLAGS
                    val config = if (owner.configEnabled) {
                        val configSpec = sort.options
                        ConfigImpl()
                    } else {
                        NullCallbacks.NO_CONFIG
                    }
                    val toggles =
                            if (owner.togglesEnabled) ToggleImpl() else NullProviders.NO_TOGGLES
                    val sorter = if (owner.sorterEnabled) SorterImpl() else NullProviders.NO_SORTER

                    val snapshot = Snapshot(
                        repository = owner.repository,
                        cache = owner.cache,
                        scope = owner.scope,
                        flags = flags,
                        config = config,
                        toggles = toggles,
                        sorter = sorter,
                    )
                    // Recording the inputs lets later calls reuse this snapshot; a change only to
                    // the enabled switches does not trigger a rebuild.
                    owner.snapshot = snapshot
                    owner.lastSort = sort
                    owner.lastFilter = filter
                    owner.lastSettings = settings
                }

                return owner.snapshot
            }
        }
    }
}
