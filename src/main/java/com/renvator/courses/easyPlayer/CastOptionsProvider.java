/*
 * Supplies the Cast framework with its configuration for sending media from this app.
 * getCastOptions builds the media notification's button actions, the expanded-controls activity,
 * an artwork picker, Android-receiver launch options and the receiver app ID, and joins them into
 * one CastOptions. The nested picker chooses which metadata image the Cast UI shows.
 */
package com.renvator.courses.easyPlayer;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.renvator.courses.Activities.ExpandedControlsActivity;
import com.renvator.courses.R;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
  @Override
  public CastOptions getCastOptions(Context context) {
    // Order matters: compatButtonIndexArray refers to positions in this list.
    List<String> buttonActions = getButtonActions();

    // Positions 1 and 2 pick toggle-playback and stop-casting for the compact notification;
    // rewind, at 0, shows only in the expanded one.
    int[] compatButtonIndexArray = {1, 2};
    NotificationOptions notificationOptions = new NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonIndexArray)
            .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
            .build();



    CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
            .setImagePicker(new ImagePickerImpl())
            .setMediaSessionEnabled(true)
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
            .build();
    // Lets the session launch on receivers that run Android as well.
    LaunchOptions launchOptions=new LaunchOptions.Builder().setAndroidReceiverCompatible(true).build();

    // The receiver ID comes from a string resource, so changing the receiver app needs no code
    // change.
    return new CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setEnableReconnectionService(true)
            .setReceiverApplicationId(context.getString(R.string.app_id))
            .setCastMediaOptions(castMediaOptions)
            .build();
  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
    // Supplies no extra session providers beyond the built-in Cast one.
    return null;
  }

  private List<String> getButtonActions() {
    List<String> buttonActions = new ArrayList<>();
    buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
    buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
    buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);
    return buttonActions;
  }

  /**
   * Returns null when there is nothing to pick, so that slot shows no artwork.
   */
  private static class ImagePickerImpl extends ImagePicker {

    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints type) {
      int imageType = type.getType();
      if (mediaMetadata == null || !mediaMetadata.hasImages()) {
        return null;
      }
      List<WebImage> mediaImages = mediaMetadata.getImages();
      // A single image serves every hint type, including the dialog background.
      if (mediaImages.size()==1) {
        return mediaImages.get(0);
      } else {
        // With two or more images, the route dialog background takes the first image and every
        // other type takes the second.
        if(imageType==IMAGE_TYPE_MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND){
          return mediaImages.get(0);
        }else{
          return mediaImages.get(1);
        }
      }
    }
  }
}
