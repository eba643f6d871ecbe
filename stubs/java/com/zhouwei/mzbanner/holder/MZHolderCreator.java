// Stand-in for MZBannerView's MZHolderCreator; not the real library, which no registry serves.
package com.zhouwei.mzbanner.holder;

/** Makes one holder a banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
