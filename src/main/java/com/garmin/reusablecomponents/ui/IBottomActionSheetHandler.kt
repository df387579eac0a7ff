package com.garmin.reusablecomponents.ui

/**
 * Told which item of a BottomActionSheetFragment was picked.
 */
interface IBottomActionSheetHandler {
    fun onItemSelected(item: BottomActionSheetFragment.Item)
}
