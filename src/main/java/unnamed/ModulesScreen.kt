package unnamed

/**
 * Alert dialog whose list follows the entries of [state] as they are added.
 */
@Composable
fun ModulesScaffold(state: CoroutineContextElement, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val listState = rememberLazyListState()
    val entryCount = state.lines.size

    // Keyed on the entry count, so the effect reruns only when the number of lines changes and
    // then scrolls to the newest line.
    LaunchedEffect(entryCount) {
        // Without this guard an empty list would ask to scroll to index -1.
        if (state.lines.isNotEmpty()) {
            listState.animateScrollToItem(state.lines.size - 1)
        }
    }

    // Remembered so the same lambda is reused until state or onDismiss changes.
    val dismissRequest = remember(state, onDismiss) {
        { onDismiss() }
    }
    AlertDialog(
        onDismissRequest = dismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Done") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(state.title) },
        text = {
            LazyColumn(state = listState) {
                items(state.lines) { line -> Text(line) }
            }
        },
    )
}

/**
 * Adds one filter chip per module family to the row.
 */
fun buildModuleList(selectedFamily: MutableState<String?>, scope: LazyListScope) {
    val families = CLASSIC_MODULE_FAMILIES

    // A key cannot be null, so the all-families entry is keyed as "all"; keys must stay unique
    // across the list.
    scope.items(families, key = { it ?: "all" }) { family ->
        FilterChip(
            selected = selectedFamily.value == family,
            onClick = { selectedFamily.value = family },
            label = { Text(family ?: "All") },
        )
    }
}

/**
 * Modules screen with a search field, a family filter and the filtered module list.
 */
@Composable
fun ModulesScreen(
    modules: List<GitHubRepo>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onLoad: () -> Unit,
    onModuleClick: (GitHubRepo) -> Unit,
) {
    val pureBlack = ColorState.current
    val query = remember { mutableStateOf("") }
    val selectedFamily = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so loading starts once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onLoad()
    }

    val queryText = query.value
    val family = selectedFamily.value
    // Recomputed only when the query, the module list or the selected family changes.
    val filtered = remember(queryText, modules, family) {
        // Trimmed and lowercased once; a blank query matches every module, and a null description
        // counts as empty text.
        val needle = queryText.trim().lowercase()
        modules.filter { module ->
            (family == null || module.family == family) &&
                    (needle.isBlank() ||
                            module.name.lowercase().contains(needle) ||
                            module.fullName.lowercase().contains(needle) ||
                            (module.description ?: "").lowercase().contains(needle))
        }
    }

    // ColorState.current being true replaces the theme background with plain black.
    val backgroundColor = if (pureBlack) Color.Black else MaterialTheme.colorScheme.background

    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        ScreenBackdrop(BackdropStyle.SEARCH)
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Column(modifier = Modifier.weight(1f).padding(start = 4.dp)) {
                    Text(
                        "Modules",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The loading text shows only while nothing has arrived yet; once modules
                    // exist, the filtered count shows even while loading continues.
                    val subtitle = if (isLoading && modules.isEmpty()) "Reading the module repos\u2026" else "${filtered.size} modules"
                    Text(
                        subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                if (isLoading) {
                    LoadingIndicator(Modifier.size(20.dp), CircleShape)
                }
            }
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                placeholder = { Text("Search modules") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                shape = CircleShape,
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Passes the row's own scope so the chips become items of this LazyRow.
                buildModuleList(selectedFamily, this)
            }
            LazyColumn(
                contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 110.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(filtered) { module ->
                    ListItem(
                        headlineContent = { Text(module.name) },
                        modifier = Modifier.clickable { onModuleClick(module) },
                    )
                }
            }
        }
    }
}

// Family filters; null selects every family
private val CLASSIC_MODULE_FAMILIES = listOf(
    null,
    "Magisk",
    "Zygisk",
    "LSPosed",
    "KernelSU"
)
