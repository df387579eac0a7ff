/*
 * Lets the user pick a name from a preset list or type one, and returns whatever is in the text
 * field as the result. Choosing a preset copies it into the field. Focusing the field clears the
 * preset highlight and switches to the editing colour. Back and every toolbar item both finish
 * with RESULT_OK and the trimmed field text. The activity must be started with an intent holding a
 * non-empty preset list, built by createSelectNameIntent.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.ui.selection.adapters.SingleChoiceListAdapter;
import app.util2.ViewUtils;

import java.util.ArrayList;

/**
 * Simple flow for selecting from a list of preset names or entering a name. Also includes back/up
 * navigation handling.
 */
public class SelectNameActivity
	extends AbstractBannerActivity
{
	/**
	 * CURRENT_NAME_KEY is the key for the incoming current name and also for the returned name, so
	 * callers read the result under the same key they used to send the name.
	 */
	private static final String CURRENT_NAME_KEY = "currentNameKey";
	private static final String PRESET_NAMES_KEY = "presetNamesKey";
	private static final String TITLE_KEY = "titleKey";

	// ----------------------------------------------------------------
	// Views

	public EditText nameEditText;

	// ----------------------------------------------------------------

	/**
	 * Creates a new intent to select a name.
	 *
	 * @param context      the context invoking the intent
	 * @param title        the title of the name selector (i.e. "Device Name")
	 * @param currentName  the name currently selected (selected item will highlight in preset list)
	 * @param presetNames  the preset names to display in list
	 * @return the constructed intent
	 */
	public static Intent createSelectNameIntent(final Context context,
		final String title,
		final String currentName,
		final ArrayList<String> presetNames)
	{
		Intent selectNameIntent = new Intent(context, SelectNameActivity.class);

		// The title and current name may be null. onCreate only requires the preset list.
		selectNameIntent.putExtra(TITLE_KEY, title);
		selectNameIntent.putExtra(CURRENT_NAME_KEY, currentName);
		selectNameIntent.putStringArrayListExtra(PRESET_NAMES_KEY, presetNames);

		return selectNameIntent;
	}

	// ----------------------------------------------------------------

	/**
	 * This overridden to handle returning result for intent.
	 */
	@Override
	public void onBackPressed()
	{
		Intent currentNameIntent = new Intent();
		// The text is trimmed, so "  Max " comes back as "Max" and a field holding only spaces
		// comes back as "". The result is RESULT_OK even if the name was never changed.
		currentNameIntent.putExtra(CURRENT_NAME_KEY, nameEditText.getText().toString().trim());
		setResult(Activity.RESULT_OK, currentNameIntent);
		finish();
	}

	// ----------------------------------------------------------------
	// Lifecycle

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_select_name);

		final Intent intent = getIntent();
		if (intent == null)
		{
			throw new IllegalStateException("SelectNameActivity must have a start intent.");
		}
		final ArrayList<String> presetNames = intent.getStringArrayListExtra(PRESET_NAMES_KEY);
		// A null or empty preset list is rejected here rather than showing an empty chooser.
		if (presetNames == null || presetNames.isEmpty())
		{
			throw new IllegalStateException("SelectNameActivity must have preset names.");
		}

		initHeaderToolbar(intent.getStringExtra(TITLE_KEY), R.drawable.ic_back_android);

		final View dummyView = findViewById(R.id.select_name_input_dummy);
		nameEditText = findViewById(R.id.select_name_input_text);

		final String currentName = intent.getStringExtra(CURRENT_NAME_KEY);
		nameEditText.setText(currentName);
		// Putting the cursor at the start shows the beginning of a long name. Blue is the
		// non-editing colour, the same one the focus-lost branch restores.
		nameEditText.setSelection(0);
		nameEditText.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
		// The editor action listener makes the same call, which puts the field back into the state
		// set up here.
		ViewUtils.Companion.clearFocusCompat(nameEditText, dummyView);

		final RecyclerView nameList = findViewById(R.id.select_name_list);

		// The adapter gets currentName so a matching preset can start highlighted. Its listener
		// only writes into the field, and onBackPressed returns the field text.
		final SingleChoiceListAdapter adapter =
			new SingleChoiceListAdapter(this, currentName, presetNames,
				new SingleChoiceListAdapter.SelectionListener()
				{
					@Override
					public void onSelected(String text)
					{
						nameEditText.setText(text);
					}
				});

		nameList.setLayoutManager(adapter.createLayoutManager());
		nameList.setAdapter(adapter);

		findViewById(R.id.select_name_input_item).setOnClickListener(view -> {
			final Editable nameEditable = nameEditText.getText();
			if (nameEditable != null)
			{
				// Moving the cursor to the end lets typing append to the existing name. A null
				// Editable skips only this step.
				nameEditText.setSelection(nameEditable.length());
			}
			nameEditText.requestFocus();
			final InputMethodManager imm =
				(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
		});

		nameEditText.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus)
			{
				nameEditText.setTextColor(
					ContextCompat.getColor(SelectNameActivity.this, R.color.gray_text_color));
				// Clear the preset selection while a custom name is being typed
				final int previousSelectedPosition = adapter.selectedPosition;
				// Only the row that was previously highlighted is redrawn. If nothing was
				// selected, no notify is sent.
				adapter.selectedPosition = RecyclerView.NO_POSITION;
				if (previousSelectedPosition != RecyclerView.NO_POSITION)
				{
					adapter.notifyItemChanged(previousSelectedPosition);
				}
			}
			else
			{
				nameEditText.setTextColor(
					ContextCompat.getColor(SelectNameActivity.this, R.color.blue_text_color));
				// Losing focus restores the blue colour and the start-of-text cursor set in
				// onCreate.
				nameEditText.setSelection(0);
			}
		});

		nameEditText.setOnEditorActionListener((v, actionId, event) -> {
			final InputMethodManager imm =
				(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			ViewUtils.Companion.clearFocusCompat(nameEditText, dummyView);
			// Returning false leaves the editor action unconsumed, so default handling still runs
			// after the keyboard is hidden.
			return false;
		});
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// Every menu item, the up arrow included, is treated as back and returns the same result.
		onBackPressed();
		return true;
	}
}
