package app.solvanex

suspend fun LorreRenListViewModel.syncData() {
    // The loading flag is reset only if every step succeeds, so an exception leaves it set.
    this.loading.set(true)
    this.solvaNexRepository.syncSolvaNex(
        this.userContext.requiredUserId(),
        this.userContext.requiredOrgId()
    )
    this.loadSolvaNex()
    this.refreshSolvaNex(null)
    this.loading.set(false)
}
