/*
 * Lists the video qualities the player's track selector has mapped, plus Auto, as a single-choice
 * dialog, and writes the pick back to the selector as an override on the video renderer.
 * willHaveContent is the check to run first, and createForTrackSelector supplies the selector and
 * a dismiss listener. onCreateDialog builds the list from the current mapping and marks the
 * current override. A pick clears the old override, sets the new one unless it is Auto, and closes
 * the dialog, which then calls the listener.
 */
package com.renvator.courses.Utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the viewer pick the video quality: "Auto" or one of the tracks the player found. The choice
 * is applied to the track selector.
 */
public class TrackSelectionDialog extends DialogFragment {
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Whether the selector has mapped a video renderer with tracks to choose from.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        // True only when some renderer is of video type with at least one track group; a null
        // mapping, before tracks are known, gives false.
        return videoRenderer(trackSelector.getCurrentMappedTrackInfo()) != C.INDEX_UNSET;
    }

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static int videoRenderer(MappingTrackSelector.MappedTrackInfo info) {
        if (info == null)
            return C.INDEX_UNSET;
        // Returns the first matching renderer, so with two video renderers only the first is ever
        // offered.
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++)
            if (info.getRendererType(renderer) == C.TRACK_TYPE_VIDEO && info.getTrackGroups(renderer).length > 0)
                return renderer;
        return C.INDEX_UNSET;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Expects willHaveContent to have been true: otherwise info is null or renderer is
        // C.INDEX_UNSET, and the lookups below fail.
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int renderer = videoRenderer(info);
        TrackGroupArray groups = info.getTrackGroups(renderer);
        List<String> labels = new ArrayList<>();
        List<int[]> tracks = new ArrayList<>();
        // labels and tracks stay parallel, so row i of the dialog maps to tracks.get(i), and row
        // 0, Auto, maps to null.
        labels.add("Auto");
        tracks.add(null);
        for (int group = 0; group < groups.length; group++)
            for (int track = 0; track < groups.get(group).length; track++) {
                Format format = groups.get(group).getFormat(track);
                // A track of known height shows as, for example, 720p; with no height, a bitrate
                // of 2500000 shows as 2500 kbps by integer division.
                labels.add(format.height != Format.NO_VALUE ? format.height + "p" : format.bitrate / 1000 + " kbps");
                tracks.add(new int[]{group, track});
            }
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        DefaultTrackSelector.SelectionOverride current = parameters.getSelectionOverride(renderer, groups);
        // Stays 0 (Auto) when there is no override; otherwise the last listed track inside the
        // override's group and track set is marked.
        int checked = 0;
        for (int i = 1; current != null && i < tracks.size(); i++)
            if (tracks.get(i)[0] == current.groupIndex && current.containsTrack(tracks.get(i)[1]))
                checked = i;
        return new AlertDialog.Builder(requireContext())
                .setTitle("Video quality")
                .setSingleChoiceItems(labels.toArray(new String[0]), checked, (dialog, which) -> {
                    // Starting from cleared overrides makes each pick replace the previous one
                    // instead of adding to it.
                    DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters().clearSelectionOverrides(renderer);
                    if (tracks.get(which) != null)
                        builder.setSelectionOverride(renderer, groups, new DefaultTrackSelector.SelectionOverride(tracks.get(which)[0], tracks.get(which)[1]));
                    trackSelector.setParameters(builder);
                    dialog.dismiss();
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; the base dismissal runs first either way.
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }
}
