package channels;

/** Passed to ChannelSetup when the activity asks for its notification channels. */
public final class ChannelEvent {
}
