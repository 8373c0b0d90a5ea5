package unnamed;

/**
 * The home list's mapping of the selected source to its branch: index by the
 * DistributionChannel's ordinal; 1 F-Droid, 2 GitLab, 3 Codeberg, 4 Flathub, 5 Winget,
 * 6 IzzyOnDroid, 0 for every other source.
 */
final class HomeWhenMappings {
    static final int[] $EnumSwitchMapping$2;

    static {
        int[] mapping = new int[DistributionChannel.values().length];
        mapping[DistributionChannel.FDROID.ordinal()] = 1;
        mapping[DistributionChannel.GITLAB.ordinal()] = 2;
        mapping[DistributionChannel.CODEBERG.ordinal()] = 3;
        mapping[DistributionChannel.FLATHUB.ordinal()] = 4;
        mapping[DistributionChannel.WINGET.ordinal()] = 5;
        mapping[DistributionChannel.IZZY.ordinal()] = 6;
        $EnumSwitchMapping$2 = mapping;
    }

    private HomeWhenMappings() {
    }
}
