package unnamed

/**
 * The theme families a stored `themeMode` may name ([SearchHistoryStore.getSettings] keeps a
 * stored id that one of these has). The constants are those `TextStyles.textStyleFor` covers;
 * "glass" and "material" are the ids the legacy mapping gives Liquid Glass and Dynamic, the others
 * are the constant's name in lower case.
 */
enum class ThemeOption(val id: String) {
    GLASS("glass"),
    MATERIAL_EXPRESSIVE("material"),
    EINK("eink"),
    NEWSPAPER("newspaper"),
    BRUTALIST("brutalist"),
    HYPERPOP("hyperpop"),
    MASS_EFFECT("mass_effect"),
    DUNE("dune"),
    DEUS_EX("deus_ex"),
    FALLOUT("fallout"),
    HOLLYWOOD("hollywood"),
    MOBY("moby"),
    TERMINAL("terminal"),
    HARUHI_SOS("haruhi_sos"),
    BLADE_RUNNER("blade_runner"),
    MACROSS_DELTA("macross_delta"),
    EVANGELION("evangelion"),
    K_ON("k_on"),
    PERSONA4("persona4"),
    TOKYO_DRIFT("tokyo_drift"),
}
