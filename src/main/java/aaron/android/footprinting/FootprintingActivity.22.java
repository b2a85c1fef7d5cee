package aaron.android.footprinting;

import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener
{

	public AppState appState;
	private Database db;

	private ArrayList<ObjectGroup> groups;
	/**
	 * Language values compared with R.string.LANGUAGE to flip horizontal offsets. It must be set
	 * before any move animation runs.
	 */
	public List<String> listRightToLeft;

	public void addMeeting_showAnimationFadeInAlarmTime()
	{
		try
		{
			ArrayList<TextView> textviews;
			textviews = new ArrayList<>();
			textviews.add((TextView) findViewById(R.id.textNewPlaceTimeOne));

			navigationMethods_showAnimationFadeInTextViews(textviews);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationFadeInNewMeetingMini()
	{
		try
		{
			ArrayList<RelativeLayout> relativelayouts = new ArrayList<>();
			relativelayouts.add((RelativeLayout) findViewById(R.id.middleNewMeetingBoxMini));

			navigationMethods_showAnimationFadeInRelativeLayouts(relativelayouts);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationFadeInSaveToMyMeetings()
	{
		try
		{
			ArrayList<TextView> textviews = new ArrayList<>();
			textviews.add((TextView) findViewById(R.id.textNewPlaceOrMeeting));
			textviews.add((TextView) findViewById(R.id.textNewMeetingSaveIn));
			textviews.add((TextView) findViewById(R.id.textNewMeetingMyMeetings));

			navigationMethods_showAnimationFadeInTextViews(textviews);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationFadeOutAddMyMeetings()
	{
		try
		{
			ArrayList<TextView> textviews = new ArrayList<>();
			textviews.add((TextView) findViewById(R.id.textAddMyMeetings));

			navigationMethods_showAnimationFadeOutTextViews(textviews);

			ArrayList<ImageView> imageviews = new ArrayList<>();
			imageviews.add((ImageView) findViewById(R.id.buttonAddMyMeetings));

			navigationMethods_showAnimationFadeOutImageViews(imageviews);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationFadeOutNewMeetingFromFetch()
	{
		try
		{
			ArrayList<RelativeLayout> relativelayouts = new ArrayList<>();
			relativelayouts.add((RelativeLayout) findViewById(R.id.middleNewMeetingBox));

			navigationMethods_showAnimationFadeOutRelativeLayouts(relativelayouts);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationFadeOutNewMeetingMini()
	{
		try
		{
			ArrayList<RelativeLayout> relativelayouts = new ArrayList<>();
			relativelayouts.add((RelativeLayout) findViewById(R.id.middleNewMeetingBoxMini));

			navigationMethods_showAnimationFadeOutRelativeLayouts(relativelayouts);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationFadeOutSaveToMyMeetings()
	{
		try
		{
			// isShown is also false when an ancestor is hidden, so the fade-out runs only when the
			// texts are actually on screen.
			if(findViewById(R.id.textNewPlaceOrMeeting).isShown())
			{
				ArrayList<TextView> textviews = new ArrayList<>();
				textviews.add((TextView) findViewById(R.id.textNewPlaceOrMeeting));
				textviews.add((TextView) findViewById(R.id.textNewMeetingSaveIn));
				textviews.add((TextView) findViewById(R.id.textNewMeetingMyMeetings));

				navigationMethods_showAnimationFadeOutTextViews(textviews);
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationMoveNewMeeting(boolean animate)
	{
		try
		{
			//move new meeting
			final RelativeLayout middleNewMeetingBox = (RelativeLayout) findViewById(R.id.middleNewMeetingBox);
			// The sign mirrors the horizontal offset for right-to-left languages, e.g. width 400
			// gives translationX +42, or -42 when R.string.LANGUAGE is listed in listRightToLeft.
			// A null listRightToLeft throws and lands in the catch.
			int direction = listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE)) ? -1 : 1;

			// getWidth and getHeight return 0 before layout, and then the box only scales without
			// shifting.
			if(animate) middleNewMeetingBox.animate().setDuration(500).scaleX(0.5f).scaleY(0.5f).translationX((float) (middleNewMeetingBox.getWidth() * direction * 0.105)).translationY((float) (-middleNewMeetingBox.getHeight() * 0.155));
			else
			{
				// The box is hidden while it jumps toward its target, then shown again 300 ms into
				// the 500 ms move, so the start of the slide is not seen.
				middleNewMeetingBox.setVisibility(View.INVISIBLE);
				middleNewMeetingBox.animate().setDuration(500).scaleX(0.5f).scaleY(0.5f).translationX((float) (middleNewMeetingBox.getWidth() * direction * 0.105)).translationY((float) (-middleNewMeetingBox.getHeight() * 0.155));
				Handler handler = new Handler();
				handler.postDelayed(() -> middleNewMeetingBox.setVisibility(View.VISIBLE), 300);
			}
			// Alpha is set at once rather than animated, so the box dims before it moves.
			middleNewMeetingBox.setAlpha(0.5f);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationMoveNewMeetingFromFetch()
	{
		try
		{
			final RelativeLayout middleNewMeetingBox = (RelativeLayout) findViewById(R.id.middleNewMeetingBox);
			// Offsets grow with the box, e.g. 300 x 200 gives translationX 184.5 and translationY
			// 81.
			middleNewMeetingBox.animate().setDuration(500).scaleX(0.25f).scaleY(0.25f).translationX((float) (middleNewMeetingBox.getWidth() * 0.615)).translationY((float) (middleNewMeetingBox.getHeight() * 0.405));
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationMoveNewMeetingMini()
	{
		try
        {
			//move new meeting mini
            final RelativeLayout middleNewMeetingBoxMini = (RelativeLayout) findViewById(R.id.middleNewMeetingBoxMini);
			int direction = listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE)) ? -1 : 1;

			// Factors above 1 move the mini box more than its own width and height, e.g. width 100
			// gives translationX ±102.5.
			middleNewMeetingBoxMini.animate().setDuration(500).scaleX(0.5f).scaleY(0.5f).translationX((float) (middleNewMeetingBoxMini.getWidth() * direction * 1.025)).translationY((float) (middleNewMeetingBoxMini.getHeight() * 1.155));
        }
        catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationOpenNewMeeting()
	{
		try
		{
			//move popup & meeting box
			final RelativeLayout middlePopupBox = (RelativeLayout) findViewById(R.id.middlePopupBox);
			final RelativeLayout middleNewMeetingBox = (RelativeLayout) findViewById(R.id.middleNewMeetingBox);

			middlePopupBox.animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
			// The meeting box offset is taken from the popup's size, not its own, so it lines up
			// with the popup.
			middleNewMeetingBox.animate().setDuration(500).scaleX(0.5f).scaleY(0.5f).translationX((float) (-middlePopupBox.getWidth() * 0.01)).translationY((float) (-middlePopupBox.getHeight() * 0.148));
			middleNewMeetingBox.setAlpha(0.5f);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationOpenNewMeeting2()
	{
		try
		{
			//restore meeting box
			final RelativeLayout middleNewMeetingBox = (RelativeLayout) findViewById(R.id.middleNewMeetingBox);

			// Returns the box to full size, its layout position and full opacity.
			middleNewMeetingBox.animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
			middleNewMeetingBox.setAlpha(1);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationRotateClockHour()
	{
		try
		{
			//rotate clock
			findViewById(R.id.imagePopupClockHour).setVisibility(View.VISIBLE);
			Animation clockRotation = AnimationUtils.loadAnimation(this, R.anim.clockhandspin);
			// A start offset of 0 starts the spin at once, whatever offset the animation resource
			// sets.
			clockRotation.setStartOffset(0);
			findViewById(R.id.imagePopupClockHour).startAnimation(clockRotation);
			ArrayList<ImageView> imageviews = new ArrayList<>();
			imageviews.add((ImageView) findViewById(R.id.imagePopupClockHour));

			navigationMethods_showAnimationFadeInImageViews(imageviews);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationRotateClockMinute()
	{
		try
		{
			//rotate clock
			findViewById(R.id.imagePopupClockMinute).setVisibility(View.VISIBLE);
			Animation clockRotation = AnimationUtils.loadAnimation(this, R.anim.clockhandspin);
			clockRotation.setStartOffset(0);
			findViewById(R.id.imagePopupClockMinute).startAnimation(clockRotation);
			ArrayList<ImageView> imageviews = new ArrayList<>();
			imageviews.add((ImageView) findViewById(R.id.imagePopupClockMinute));

			navigationMethods_showAnimationFadeInImageViews(imageviews);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationSettingClockSwitch()
	{
		try
		{
			//slide clock switch down
			final ImageView imagePopupSwitch = (ImageView) findViewById(R.id.imagePopupSwitch);

			// Slides the switch down by 45% of its own height, e.g. 80 px gives 36 px.
			imagePopupSwitch.animate().setDuration(500).translationY((float) (imagePopupSwitch.getHeight() * 0.45));
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationShrinkMeetingBox()
	{
		try
		{
			ImageView imageEnvelopeBackground1 = (ImageView) findViewById(R.id.imageEnvelopeBackgroundOne);
			imageEnvelopeBackground1.setBackgroundResource(R.drawable.animation_envelope0);
			imageEnvelopeBackground1.setVisibility(View.VISIBLE);

			ImageView imageEnvelopeBackground2 = (ImageView) findViewById(R.id.imageEnvelopeBackgroundTwo);
			imageEnvelopeBackground2.setBackgroundResource(R.drawable.animation_envelope_back);
			imageEnvelopeBackground2.setVisibility(View.VISIBLE);

			final RelativeLayout middleMeetingBox = (RelativeLayout) findViewById(R.id.middleMeetingBox);
			// The sign here is the reverse of the move methods: right-to-left languages get +1.
			int direction = listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE)) ? 1 : -1;
			middleMeetingBox.animate().setDuration(500).scaleX(0.14f).scaleY(0.14f).translationX((float) (middleMeetingBox.getWidth() * direction * 0.017)).translationY((float) (-middleMeetingBox.getHeight() * 0.042));
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationUnmoveNewMeetingMini()
	{
		try
		{
			//hide new meeting mini and reset its position
			final RelativeLayout middleNewMeetingBoxMini = (RelativeLayout) findViewById(R.id.middleNewMeetingBoxMini);

			middleNewMeetingBoxMini.setVisibility(View.INVISIBLE);
			// Duration 0 resets scale and translation at once. The view is hidden first so the
			// jump back is not seen.
			middleNewMeetingBoxMini.animate().setDuration(0).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationUnsettingClockSwitch()
	{
		try
		{
			//hide clock switch and reset its position
			final ImageView imagePopupSwitch = (ImageView) findViewById(R.id.imagePopupSwitch);

			imagePopupSwitch.setVisibility(View.INVISIBLE);
			// Same reset as the mini meeting box: the switch is hidden, then snapped back to scale
			// 1 and no offset.
			imagePopupSwitch.animate().setDuration(0).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showAnimationZoomOutNewMeeting()
	{
		try
        {
            //move popup & meeting box
            final RelativeLayout middlePopupBox = (RelativeLayout) findViewById(R.id.middlePopupBox);
            final RelativeLayout middleNewMeetingBox = (RelativeLayout) findViewById(R.id.middleNewMeetingBox);

            int direction = listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE)) ? 1 : -1;

            // Both boxes become fully transparent immediately, so the shrink and move that follow
            // happen unseen.
            middlePopupBox.setAlpha(0.0f);
            middleNewMeetingBox.setAlpha(0.0f);
            // Offsets scale with each box's own size, e.g. a 400 px wide popup moves 6 px right or
            // left.
            middlePopupBox.animate().setDuration(500).scaleX(0.15f).scaleY(0.15f).translationX(middlePopupBox.getWidth() * direction * 0.015f).translationY(-middlePopupBox.getHeight() * 0.042f);
            middleNewMeetingBox.animate().setDuration(500).scaleX(0.08f).scaleY(0.08f).translationX((float) (middleNewMeetingBox.getWidth() * direction * 0.016)).translationY((float) (-middleNewMeetingBox.getHeight() * 0.25));
        }
        catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showHideDateTimeControls(boolean show)
	{
		try
		{
			if(show)
			{
				findViewById(R.id.buttonCloseDateTimePicker).setVisibility(View.VISIBLE);
				findViewById(R.id.textCloseDateTimePicker).setVisibility(View.VISIBLE);
				navigationMethods_showTitle(getResources().getString(R.string.MEETINGDATEANDTIME));
			}
			else
			{
				findViewById(R.id.buttonCloseDateTimePicker).setVisibility(View.INVISIBLE);
				findViewById(R.id.textCloseDateTimePicker).setVisibility(View.INVISIBLE);
				navigationMethods_hideTitle();
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showHideMeetingClose(boolean show)
	{
		try
		{
			if(show)
			{
				// Visibility must be set before the alpha animation, or the fade-in would run on a
				// hidden view.
				findViewById(R.id.buttonMeetingClose).setVisibility(View.VISIBLE);
				findViewById(R.id.textMeetingClose).setVisibility(View.VISIBLE);
				findViewById(R.id.buttonMeetingClose).animate().alpha(1);
				findViewById(R.id.textMeetingClose).animate().alpha(1);
			}
			else
			{
				// The alpha fade runs first, then the views go INVISIBLE after 500 ms. An alpha-0
				// view still takes touches, and an INVISIBLE one does not.
				findViewById(R.id.buttonMeetingClose).animate().alpha(0);
				findViewById(R.id.textMeetingClose).animate().alpha(0);
				new Handler().postDelayed(() ->
				{
					findViewById(R.id.buttonMeetingClose).setVisibility(View.INVISIBLE);
					findViewById(R.id.textMeetingClose).setVisibility(View.INVISIBLE);
				}, 500);
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showHideMeetingReasonControls(boolean show)
	{
		try
		{
			if(show)
			{
				findViewById(R.id.buttonCloseMeetingReason).setVisibility(View.VISIBLE);
				findViewById(R.id.textCloseMeetingReason).setVisibility(View.VISIBLE);
				navigationMethods_showTitle(getResources().getString(R.string.REASONFORMEETING));
			}
			else
			{
				findViewById(R.id.buttonCloseMeetingReason).setVisibility(View.INVISIBLE);
				findViewById(R.id.textCloseMeetingReason).setVisibility(View.INVISIBLE);
				navigationMethods_hideTitle();
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showMeetingBox()
	{
		try
		{
			navigationMethods_setFrameLayoutDimensions(R.id.middleContentBox, 336, 254, 100, 65, true);
			navigationMethods_setRelativeLayoutDimensions(R.id.middleMeetingBox, 346, 145, 100, 0, true);
			RelativeLayout middleMeetingBox = (RelativeLayout) findViewById(R.id.middleMeetingBox);

			meetingNow_showHideMeetingNowButton(false);

			// clearAnimation drops any view animation still on the box, and alpha 1 undoes the
			// dimming left by the shrink and zoom-out steps.
			middleMeetingBox.clearAnimation();
			middleMeetingBox.setVisibility(View.VISIBLE);
			middleMeetingBox.setAlpha(1);
			addMeeting_showHideMeetingClose(true);

			ImageView imageEnvelopeAnimation = (ImageView) findViewById(R.id.imageEnvelopeAnimation);
			// The envelope animation is hidden and fully transparent while the meeting box is
			// shown.
			imageEnvelopeAnimation.setVisibility(View.INVISIBLE);
			imageEnvelopeAnimation.setImageAlpha(0);
			imageEnvelopeAnimation.clearAnimation();
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showMeetingItemsWhenZoomingOut(boolean withFriend)
	{
		try
		{
			addMeeting_showHideMeetingClose(true);
			navigationMethods_showImageButtonView(R.id.buttonMeetingMeet);
			navigationMethods_showTextViewContent(R.id.textMeetingMeet);

			// Only items that AppState marks as loaded get their draggable control shown.
			if(appState.GetFriendLoaded())
				navigationMethods_showHideDraggableFriend(true);

			if(appState.GetPlaceLoaded())
				navigationMethods_showHideDraggablePlace(true);

			if(appState.GetGroupLoaded())
				navigationMethods_showHideDraggableGroup(true);

			// With a friend the calendar date and time controls show, otherwise the meeting reason
			// controls show.
			if(withFriend)
			{
				navigationMethods_showTextViewContent(R.id.textMeetingCalendarDate);
				navigationMethods_showTextViewContent(R.id.textMeetingCalendarTime);
				navigationMethods_showImageButtonView(R.id.buttonMeetingCalendar);
				navigationMethods_showImageButtonView(R.id.buttonMeetingCalendar2);
			}
			else
			{
				navigationMethods_showTextViewContent(R.id.textMeetingReason);
				navigationMethods_showImageButtonView(R.id.buttonMeetingReason);
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void addMeeting_showPopup()
	{
		try
		{
			findViewById(R.id.middlePopupBox).setVisibility(View.VISIBLE);
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

	public void updateGroup_clickDoneEditingGroupButton(View view)
	{
		try
		{
			// Both edit and remove modes are cleared, so the 614/615 controls shown below are the
			// normal state.
			appState.SetRemoveGroupLoaded(false);
			appState.SetEditGroupLoaded(false);

			int groupCount = groups.size();

			myGroups_showHideDoneEditingGroup(false);
			myGroups_showHideEditGroup(true);

			// Counts from 1 and reads index i - 1, so every group is visited once. An empty list
			// changes only the header buttons.
			for(int i = 1; i <= groupCount; i++)
			{
				ObjectGroup group = groups.get(i - 1);

				// View ids here are built by appending the group id to a fixed prefix and parsing
				// the result, e.g. group id 12 gives "50612", which is id 50612. A group id long
				// enough to push the number past Integer.MAX_VALUE makes parseInt throw, and a
				// missing view makes findViewById return null. Either case ends in the catch,
				// which shows the error popup.
				findViewById(Integer.parseInt("506" + group.getGroupId())).setVisibility(View.INVISIBLE);
				findViewById(Integer.parseInt("507" + group.getGroupId())).setVisibility(View.INVISIBLE);

				findViewById(Integer.parseInt("614" + group.getGroupId())).setVisibility(View.VISIBLE);
				findViewById(Integer.parseInt("615" + group.getGroupId())).setVisibility(View.VISIBLE);
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER); error_showHideErrorPopup(true, false, false); }
	}

	public void updateGroup_clickEditGroupButton(View view)
	{
		try
		{
			int groupCount = groups.size();

			// If remove mode is active, it is left first by hiding the per-group 508/509 controls,
			// so the two modes never show together.
			if(appState.GetRemoveGroupLoaded())
			{
				myGroups_showHideRemoveGroup(true);
				myGroups_showHideDoneRemovingGroup(false);

				for(int i = 1; i <= groupCount; i++)
				{
					ObjectGroup group = groups.get(i - 1);
					findViewById(Integer.parseInt("508" + group.getGroupId())).setVisibility(View.INVISIBLE);
					findViewById(Integer.parseInt("509" + group.getGroupId())).setVisibility(View.INVISIBLE);
				}
			}

			appState.SetEditGroupLoaded(true);
			appState.SetRemoveGroupLoaded(false);
			myGroups_showHideEditGroup(false);
			myGroups_showHideDoneEditingGroup(true);

			for(int i = 1; i <= groupCount; i++)
			{
				ObjectGroup group = groups.get(i - 1);

				findViewById(Integer.parseInt("614" + group.getGroupId())).setVisibility(View.INVISIBLE);
				findViewById(Integer.parseInt("615" + group.getGroupId())).setVisibility(View.INVISIBLE);

				findViewById(Integer.parseInt("506" + group.getGroupId())).setVisibility(View.VISIBLE);
				findViewById(Integer.parseInt("507" + group.getGroupId())).setVisibility(View.VISIBLE);
			}
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER); error_showHideErrorPopup(true, false, false); }
	}

	public void updateGroup_clickGroupSaveYesButton(View view)
	{
		try
		{
			addGroup_showHideGroupAccept(false);
			addGroup_setEnableGroupBoxButtons(false);

			if(appState.GetMyNewGroup() != null)
			{
				// A positive id marks a group that already exists, so it is updated. An id of 0 or
				// below is treated as new and inserted. The service call comes before the local
				// table write in both branches.
				if(appState.GetMyNewGroup().getGroupId() > 0)
				{
					serviceCall_updateGroup(appState.GetMyNewGroup());
					db.updateGroupTable(appState.GetMyNewGroup());
				}
				else
				{
					serviceCall_addGroup(appState.GetMyNewGroup());
					db.insertIntoGroupsTable(appState.GetMyNewGroup());
				}

				// The 600 ms delay lets the accept controls hide before the new-group animation
				// starts.
				new Handler().postDelayed(this::addGroup_setNewGroupAndDoAnimation, 600);
			}
			else addGroup_hideNewGroupPopup();
		}
		catch(Exception e) { navigationMethods_setAnimationRunningFalse(); error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER); error_showHideErrorPopup(true, false, false); }
	}

	public void updateGroup_setUpdateGroupFriend(String userCall, boolean remove, boolean fetch, String fullPath)
	{
		try
		{
			boolean continueFunction = true;

			//check for group edit mode
			if(remove && appState.GetMyNewGroup().GetFriendCount() != 1) continueFunction = false;
			else if(appState.GetMyNewGroup().isFriendInGroup(userCall)) continueFunction = false;

			if(continueFunction)
			{
				// The count is read before AddGroupFriend, so 0 means this call adds the first
				// friend and the dim placeholder can go.
				if(appState.GetMyNewGroup().GetFriendCount() == 0)
					findViewById(R.id.textDimFriends).setVisibility(View.INVISIBLE);

				// The friend is shown in the view before it is added to the group model.
				navigationMethods_showImageButtonView(R.id.scrollGroupFriends);
				addGroup_setNewGroupFriends(userCall, fetch, fullPath);
				appState.GetMyNewGroup().AddGroupFriend(userCall);
			}
      }
      catch(Exception e) { navigationMethods_setAnimationRunningFalse(); Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage())); }
	}

}
