/*
 * Context-menu request whose close() offers Unit to its own event channel, letting whoever reads
 * channel react to the close.
 */
package app.textselection;

import channels.EventChannel;

import kotlin.Unit;

import network.ChannelFactory;

public final class ClosableChannelHandle implements contextmenu.ContextMenuRequest {
    public final EventChannel channel = ChannelFactory.create$default(0, 7, null);

    @Override
    public final void close() {
        channel.trySend(Unit.INSTANCE);
    }
}
