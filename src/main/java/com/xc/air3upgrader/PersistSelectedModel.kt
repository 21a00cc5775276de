package com.xc.air3upgrader

//Persist the selected device model to DataStore and update the previous selection variable
internal suspend fun SettingsActivity.persistSelectedModel(selectedModel: String?) {
    val modelToSave = selectedModel ?: getDeviceName() //If selectedModel is provided (i.e., not null), then use it
    // If selectedModel is not provided, then getDeviceName() is called to get the current device model.
    dataStoreManager.saveSelectedModel(modelToSave)
    // This keeps the in-memory selection equal to the value saved, including the device-name
    // fallback.
    previousSelection = modelToSave //set the previous selection in memory
}
