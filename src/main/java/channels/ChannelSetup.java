/*
 * Marks an activity that builds notification channels; BaseActivity calls it from onCreate.
 */
package channels;

/** An activity that creates the app's notification channels when it starts. */
public interface ChannelSetup {
    void setupNotificationChannel(ChannelEvent event);
}
