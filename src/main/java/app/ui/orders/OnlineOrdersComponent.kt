package app.ui.orders

/** Injects the online orders list screen (it has no members to fill). */
interface OnlineOrdersComponent {
    fun inject()
}
