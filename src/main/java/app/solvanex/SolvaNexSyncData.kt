package app.solvanex

suspend fun LorreRenListViewModel.syncData() {
    // The loading flag is reset whether or not every step succeeds.
    this.loading.set(true)
    try {
        this.solvaNexRepository.syncSolvaNex(
            this.userContext.requiredUserId(),
            this.userContext.requiredOrgId()
        )
        this.loadSolvaNex()
        this.refreshSolvaNex(null)
    } finally {
        this.loading.set(false)
    }
}
