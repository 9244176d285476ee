package com.torvanor.layout.collagemaker.Modal

/**
 * One row of the settings list: its icon drawable and its label.
 */
data class SettingsItem(
    val icon: Int,
    val text: String
)
