/*
 * Bottom sheet dialog that lists key/title items. The items arrive in the fragment arguments as a
 * Parcelable list under "ItemsKey" and are shown vertically through BottomActionSheetAdapter. The
 * fragment passes itself to the adapter as the selection handler. A chosen item is forwarded to
 * the host activity, which must implement IBottomActionSheetHandler, and the sheet then dismisses.
 * Item parcels its key and then its title, and reads them back in that same order.
 */
package com.garmin.reusablecomponents.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garmin.reusablecomponents.R

class BottomActionSheetFragment: BottomSheetDialogFragment(), IBottomActionSheetHandler {

    data class Item(val key: String, val title: String) : Parcelable {
        class ItemCreator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Fields are read in the order writeToParcel writes them. A null string read back
                // becomes an empty string.
                return Item(
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ItemCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(title)
        }
    }

    override fun onItemSelected(item: Item) {
        (activity as IBottomActionSheetHandler).onItemSelected(item)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rc_fragment_bottom_action_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no context, the list is never attached and the sheet stays empty.
        context?.let { context ->
            val adapter = BottomActionSheetAdapter(context, this)
            // A missing arguments bundle or key passes null to submitList.
            adapter.submitList(arguments?.getParcelableArrayList("ItemsKey"))
            val recyclerView = view.findViewById<RecyclerView>(R.id.bottom_action_sheet_recycler_view)
            recyclerView.adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
