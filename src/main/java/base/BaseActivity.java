/*
 * Gives every activity the same start: it inflates the subclass's binding and shows its root.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import channels.ChannelEvent;
import channels.ChannelSetup;

/**
 * Base of the app's activities: inflates the subclass's binding and shows it. An activity that
 * sets up notification channels gets that call once it is created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ViewBinding binding;

    public abstract ViewBinding inflateBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because setContentView needs the root view.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        // Runs on every onCreate, including recreation, after the content view is set.
        if (this instanceof ChannelSetup) {
            ((ChannelSetup) this).setupNotificationChannel(new ChannelEvent());
        }
    }
}
