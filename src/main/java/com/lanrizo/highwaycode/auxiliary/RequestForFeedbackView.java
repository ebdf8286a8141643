/*
 * Shows a three-step prompt inflated into a vertical bar: an opening question, then either a
 * store-rating request or a support-email request. The step field drives both button handlers and
 * updateLabels, so each click first looks at the current step and then relabels or closes. Closing
 * goes through an optional listener that the host sets. finishRating is public and static and
 * needs only a context and the preferences.
 */
package com.lanrizo.highwaycode.auxiliary;

import resources.AppStrings;
import resources.ColorIds;
import resources.LayoutIds;
import resources.ViewIds;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.actions.AppActions;

import com.lanrizo.highwaycode.MainActivity;

public class RequestForFeedbackView extends LinearLayout
{

	/**
	 * 1 is the opening question, 2 the rating request and 3 the feedback request; the step only
	 * moves from 1 to 2 or to 3.
	 */
	private int step = 1;
	private TextView nextView;
	private TextView dismissView;
	private TextView questionView;
	
	/**
	 * May stay null, in which case the final buttons still act but the view stays on screen.
	 */
	private OnRequestCloseListener closeListener;

	public RequestForFeedbackView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	private void initViews(final Context context)
	{
		LayoutParams layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		this.setLayoutParams(layoutParams);
		this.setBackgroundColor(ContextCompat.getColor(context, ColorIds.feedbackBackground));
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setOrientation(LinearLayout.VERTICAL);

		LayoutInflater.from(context).inflate(LayoutIds.requestForFeedbackView, this, true);

		questionView = findViewById(ViewIds.feedbackQuestionText);
		dismissView = findViewById(ViewIds.feedbackDismissButton);
		nextView = findViewById(ViewIds.feedbackConfirmButton);

		// Confirm: at step 1 it moves on to the rating request, at step 2 it opens the store and
		// closes, and at step 3 it composes a support email and closes.
		nextView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				switch (step)
				{
				case 1:
					step = 2;
					updateLabels(context);
					break;
				case 2:
					SharedPreferences prefs = context.getSharedPreferences(
							"app_settings", Context.MODE_PRIVATE);
					finishRating(context, prefs);
					if (closeListener != null)
					{
						closeListener.onRequestClose();
					}
					break;
				case 3:
					AppActions.sendSupportEmail(context);
					if (closeListener != null)
					{
						closeListener.onRequestClose();
					}
					break;
				}
			}

		});

		// Dismiss: at step 1 it moves to the feedback request, and at steps 2 and 3 it only
		// closes.
		dismissView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				switch (step)
				{
				case 1:
					step = 3;
					updateLabels(context);
					break;
				case 2:
					if (closeListener != null)
					{
						closeListener.onRequestClose();
					}
					break;
				case 3:
					if (closeListener != null)
					{
						closeListener.onRequestClose();
					}
					break;
				}
			}

		});

		// Fills the labels for the starting step before any click.
		updateLabels(context);

	}

	private void updateLabels(Context context)
	{
		switch (step)
		{
		case 1:
			questionView.setText(AppStrings.initialQuestion);
			dismissView.setText(AppStrings.initialDismiss);
			nextView.setText(AppStrings.initialConfirm);
			break;
		case 2:
			// The rating question names the store the app was installed from, the same store that
			// finishRating opens.
			if (MainActivity.isInstalledFromAmazon(context))
			{
				questionView.setText(AppStrings.rateQuestionAmazon);
			}
			else
			{
				questionView.setText(AppStrings.rateQuestionGooglePlay);
			}
			dismissView.setText(AppStrings.rateDismiss);
			nextView.setText(AppStrings.rateConfirm);
			break;
		case 3:
			questionView.setText(AppStrings.feedbackQuestion);
			dismissView.setText(AppStrings.feedbackDismiss);
			nextView.setText(AppStrings.feedbackConfirm);
			break;
		}
	}

	public void setOnRequestCloseListener(OnRequestCloseListener listener)
	{
		this.closeListener = listener;
	}
	
	public interface OnRequestCloseListener
	{
		void onRequestClose();
	}

	/**
	 * Opens the matching store page and saves rate_done as true; apply writes it in the
	 * background.
	 */
	public static void finishRating(Context context, SharedPreferences prefs)
	{
		if (MainActivity.isInstalledFromAmazon(context))
		{
			AppActions.openAmazonStore(context);
		}
		else
		{
			AppActions.openGooglePlay(context);
		}

		prefs.getBoolean("analytics_enabled_current_value", true);

		prefs.edit().putBoolean("rate_done", true).apply();
	}
}
