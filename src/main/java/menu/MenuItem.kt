package menu

/**
 * One bottom-navigation entry of the dashboard as the remote configuration lists it: its key (a
 * [com.priveren.vc.common.enums.BottomNavItem] type), the title shown under it and the name of
 * its icon asset.
 */
data class MenuItem(
    val key: String,
    val title: String,
    val icon: String
)
