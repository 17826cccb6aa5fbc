/*
 * Animates an upload bar. Each run raises the fragment's shared uploadProgress by one and reposts
 * itself after 10 ms until the value reaches 50, which takes at least about 500 ms from zero. It
 * then marks the attachment at index with status 2 and refreshes that row.
 */
package app.ui.screens;

import com.moos.library.HorizontalProgressView;

public final class ProgressAnimationTask implements Runnable {
    public final CompletionAttachmentsFragment owner;
    public final HorizontalProgressView progressView;
    public final int index;

    @Override
    public void run() {
        if (owner.uploadProgress < 50.0F) {
            progressView.setProgress(++owner.uploadProgress);
            owner.handler.postDelayed(this, 10L);
        } else {
            owner.attachments.get(index).setDocStatus(2);
            owner.notifyAttachmentChanged(index);
        }

    }

    public ProgressAnimationTask(CompletionAttachmentsFragment owner, HorizontalProgressView progressView, int index) {
        this.owner = owner;
        this.progressView = progressView;
        this.index = index;
    }
}
