package unnamed;

/**
 * The route host's mapping of the drawer destination to its screen: index by the DrawerDest's
 * ordinal; 1 Apps, 2 Games, 3 Library, 4 Payments, 5 My subscriptions, 6 Cart, 7 Play Protect,
 * 8 Notifications, 9 Help, 10 Account, 0 for every other destination.
 */
final class DrawerDestMappings {
    static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DrawerDest.values().length];
        mapping[DrawerDest.APPS.ordinal()] = 1;
        mapping[DrawerDest.GAMES.ordinal()] = 2;
        mapping[DrawerDest.LIBRARY.ordinal()] = 3;
        mapping[DrawerDest.PAYMENTS.ordinal()] = 4;
        mapping[DrawerDest.MY_SUBSCRIPTIONS.ordinal()] = 5;
        mapping[DrawerDest.CART.ordinal()] = 6;
        mapping[DrawerDest.PLAY_PROTECT.ordinal()] = 7;
        mapping[DrawerDest.NOTIFICATIONS.ordinal()] = 8;
        mapping[DrawerDest.HELP.ordinal()] = 9;
        mapping[DrawerDest.ACCOUNT.ordinal()] = 10;
        $EnumSwitchMapping$0 = mapping;
    }

    private DrawerDestMappings() {
    }
}
