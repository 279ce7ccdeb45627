package app.stream

internal suspend fun spawnServiceStateOrUpdate(
  store: FileDataStore,
  spawnData: StoreMessage
){
  if (spawnData is FailedResult) {
    // A value already loaded needs no read, and a read in the final state throws.
    when (val currentState = store.state.value) {
      is ValueResult -> return
      is ErrorResult -> {
        // Only retry the read if the failure is the one this request saw.
        if (currentState === spawnData.record) {
          store.initializeIfNeeded()
        }
      }
      is EmptyResult -> store.initializeIfNeeded()
      is FinalResult -> error("Can't read in final state.")
    }
  } else if (spawnData is UpdateBinder) {
    // Updates go straight to the store whatever its state.
    store.handleUpdate(spawnData)
  }
}
