package com.renvator.courses.chatmodule.activitieschat;

import androidx.appcompat.app.AppCompatActivity;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.di.Injectable;

import javax.inject.Inject;

/**
 * The media of a chat; injected by the app when it is created.
 */
public class MediaGalleryActivity extends AppCompatActivity implements Injectable {
    /**
     * Null until the app's injection has run during creation.
     */
    @Inject
    CoreDb coreDb;
}
