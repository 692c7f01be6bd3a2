/*
 * Flattens an assist snapshot into CaptureMetadataItem entries with screen bounds, walking the
 * node tree breadth-first through one shared queue. The constructor queues the outer rect, then
 * each section's title followed by its blocks' nodes. collectItems drains the queue: a String sets
 * the current title, a Rect sets the current parent bounds, and a node becomes an item and queues
 * its children behind its own title and bounds. Each node is therefore placed relative to the rect
 * most recently taken from the queue.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.graphics.Rect;
import android.text.TextUtils;

import com.google.android.apps.gsa.assist.proto.AssistBlock;
import com.google.android.apps.gsa.assist.proto.AssistNode;
import com.google.android.apps.gsa.assist.proto.AssistSection;
import com.google.android.apps.gsa.assist.proto.AssistSnapshot;
import com.google.android.libraries.sense.data.CaptureMetadataItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import com.google.common.base.Preconditions;

class CaptureMetadataBuilder {
    /**
     * Holds String, Rect and AssistNode entries mixed together, and their order matters because
     * each String or Rect changes the context read by the nodes after it.
     */
    private final Queue<Object> pendingQueue = new LinkedList<>();

    CaptureMetadataBuilder(AssistSnapshot assistSnapshot, Rect rect) {
        enqueueRect(rect);
        for (AssistSection assistSection : assistSnapshot.sections) {
            enqueueText(assistSection.title);
            for (AssistBlock assistBlock : assistSection.blocks) {
                for (AssistNode node : assistBlock.nodes) {
                    enqueueNode(node);
                }
            }
        }
    }

    final void collectItems(List<CaptureMetadataItem> list) {
        String title = null;
        Rect rect = null;
        while (!this.pendingQueue.isEmpty()) {
            Object operation = this.pendingQueue.remove();
            if (operation instanceof String) {
                title = (String) operation;
            } else if (operation instanceof Rect) {
                rect = (Rect) operation;
            } else if (operation instanceof AssistNode) {
                boolean hasHidden;
                // A rect must be dequeued before any node, which the constructor ensures by
                // queuing the outer rect first.
                Preconditions.checkState(rect != null);
                AssistNode assistNode = (AssistNode) operation;
                // A node is skipped as hidden only when flag bit 64 is set and hidden is non-zero;
                // otherwise hidden is ignored.
                if ((assistNode.flags & 64) != 0) {
                    hasHidden = true;
                } else {
                    hasHidden = false;
                }
                // A node whose bounds miss its parent's bounds is dropped together with its whole
                // subtree, because children are queued only inside this branch.
                if (!(hasHidden && assistNode.hidden != 0) && Rect.intersects(computeBounds(assistNode, rect), rect)) {
                    Rect bounds = computeBounds(assistNode, rect);
                    // Items are made only for nodes with text or a label, but children of nodes
                    // with neither are still visited.
                    if (!(TextUtils.isEmpty(assistNode.text) && TextUtils.isEmpty(assistNode.label))) {
                        String tag = assistNode.tag;
                        // The tag has the form "Assist:title:tag" with empty parts kept, e.g.
                        // title "Inbox" and no tag give "Assist:Inbox:".
                        list.add(new CaptureMetadataItem(1001, 5001, bounds, String.format("%s:%s:%s", "Assist", TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(tag) ? "" : tag), assistNode.text, assistNode.label, 0));
                    }
                    // Re-queuing the title and bounds lets the children, dequeued later after
                    // other entries, restore this node's context.
                    enqueueText(title);
                    enqueueRect(bounds);
                    for (AssistNode child : assistNode.children) {
                        enqueueNode(child);
                    }
                }
            } else {
                Preconditions.checkState(false, "Unsupported task operation!" + operation);
            }
        }
    }

    private final void enqueueRect(Rect rect) {
        this.pendingQueue.add(rect);
    }

    // An empty or missing title is queued as "", so it replaces the title before it.
    private final void enqueueText(String str) {
        this.pendingQueue.add(TextUtils.isEmpty(str) ? "" : str);
    }

    private final void enqueueNode(AssistNode assistNode) {
        this.pendingQueue.add(assistNode);
    }

    private static Rect computeBounds(AssistNode assistNode, Rect rect) {
        // Example: parent left 100, top 50, node x 10, y 20, offsetX 0, offsetY 5 gives left 110
        // and top 65; width -30 still yields right 140 through abs.
        int left = (rect.left + assistNode.x) - assistNode.offsetX;
        int top = (rect.top + assistNode.y) - assistNode.offsetY;
        int right = Math.abs(assistNode.width) + left;
        return new Rect(left, top, right, Math.abs(assistNode.height) + top);
    }
}
