/*
 * Binds a list of integers to round image cells in a RecyclerView and keeps track of one selected
 * position. For CircleType.AVATAR each integer is decoded as a drawable resource. For COLOR each
 * integer becomes a 100dp square filled with that color. onBindViewHolder asks loadBitmap for the
 * raw bitmap and crops it to a circle, and the selected cell also gets two borders. Tapping a cell
 * moves selectedPosition and rebinds the old and new cells so the borders move with it; callers
 * read the choice back through getSelectedPosition.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.cymevio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;

import app.util2.BitmapUtil;
import app.util2.ColorUtil;

import java.util.List;

public class CircleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Resource ids when circleType is AVATAR, packed RGB values when it is COLOR; the list is
	 * assigned as passed, so its order is the adapter order.
	 */
	public List<Integer>        items;
	/**
	 * Adapter position that is drawn with borders; the click listener set in onBindViewHolder
	 * rewrites it.
	 */
	public int                  selectedPosition;
	public CircleSelectAdapter.CircleType circleType;

	public Context context;

	public CircleSelectAdapter(@NonNull List<Integer> itemList,
					   int selectedPosition,
					   Context context,
					   CircleType circleType)
	{
		items = itemList;
		this.selectedPosition = selectedPosition;
		this.context = context;
		this.circleType = circleType;
	}

	@Nullable
	public Integer getSelectedPosition()
	{
		// Gives null only when the stored position is above items.size(); any other value is
		// returned boxed.
		if (selectedPosition > items.size())
		{
			return null;
		}

		return selectedPosition;
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position)
	{
		AvatarViewHolder holder = (AvatarViewHolder) viewHolder;

		Bitmap avatarBitmap;

		if(position == selectedPosition)
		{
			avatarBitmap = loadBitmap(position);

			@ColorInt int borderColor = ContextCompat.getColor(context,
					R.color.blue_dark_2);

			@ColorInt int whiteBorderColor = ContextCompat.getColor(context,
					R.color.white_primary_static);

			int whiteBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
					context.getResources().getDisplayMetrics());

			// The second call receives the output of the first, so the dark-blue 4dp border is
			// applied to the image that already has the 6dp white border.
			avatarBitmap = BitmapUtil.cropCircleWithBorder(avatarBitmap, whiteBorderColor, whiteBorderWidth, null, 0, 16);
			holder.avatarImage.setImageBitmap(BitmapUtil.cropCircleWithBorder(avatarBitmap, borderColor,
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
							context.getResources().getDisplayMetrics()), null, 0, 16));
		}
		else
		{
			avatarBitmap = loadBitmap(position);

			holder.avatarImage.setImageBitmap(BitmapUtil.cropCircle(avatarBitmap,
					null,
					 null));
		}

		holder.avatarImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read from the holder at click time rather than taken from the
				// bind argument, so it matches the cell's current place; tapping the cell that is
				// already selected does nothing.
				if (viewHolder.getAdapterPosition() == selectedPosition) {
					return;
				}

				int oldPosition = selectedPosition;
				selectedPosition = viewHolder.getAdapterPosition();

				// Both cells are notified so the old one is rebound without borders and the new
				// one with them.
				notifyItemChanged(oldPosition);
				notifyItemChanged(selectedPosition);
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		View view = inflater.inflate(R.layout.view_kid_avatar, null);

		return new AvatarViewHolder(view);
	}

	public static class AvatarViewHolder extends RecyclerView.ViewHolder
	{
		public ImageView avatarImage;

		public AvatarViewHolder(@NonNull View itemView)
		{
			super(itemView);
			avatarImage = itemView.findViewById(R.id.view_kid_avatar_image);
		}
	}

	public final Bitmap loadBitmap(Integer position)
	{
		if(circleType == CircleType.AVATAR) {
			// Here the item is used as a drawable resource id.
			return BitmapFactory.decodeResource(context.getResources(), items.get(position));
		}
		else
		{
			// A COLOR item becomes a 100dp square filled with its color, e.g. 300px wide at
			// density 3, which the bind step then crops to a circle.
			int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
					context.getResources().getDisplayMetrics());

			int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
					context.getResources().getDisplayMetrics());

			Bitmap circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			circleBitmap.eraseColor(ColorUtil.rgbToColor(items.get(position)));

			return circleBitmap;
		}
	}

	public enum CircleType
	{
		COLOR,
		AVATAR,
	}
}
