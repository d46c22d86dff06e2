/*
 * Runnable that performs one delayed action on the Bible reader fragment, chosen by kind: kind 0
 * scrolls to the first page, kind 1 scrolls to the current chapter's page, and any other kind
 * calls loadBannerAd with the fragment's ad container.
 */
package app.bible.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallerel.theholybible.frags.BibleF;

public final class BibleDeferredAction implements Runnable {
   public final int kind;
   public final BibleF fragment;

   public BibleDeferredAction(BibleF fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void run() {
      switch(this.kind) {
         case 0:
            this.fragment.layoutManager.scrollToPosition(0);
            break;
         case 1:
            // jump to the current chapter without an offset
            LinearLayoutManager manager = this.fragment.layoutManager;
            // Pages are zero-based while chapter is one-based, so chapter 3 lands on page 2.
            manager.scrollToPositionWithOffset(this.fragment.chapter - 1, 0);
            break;
         default:
            BibleF fragment = this.fragment;
            fragment.loadBannerAd(fragment.binding.adContainer, "ca-app-pub-0000000000000000/0000000000", 10, false);
      }
   }
}
