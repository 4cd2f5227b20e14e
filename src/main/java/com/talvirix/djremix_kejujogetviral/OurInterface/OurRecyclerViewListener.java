/*
 * OurActivityMain implements it and uses position as an index into its track list.
 */
package com.talvirix.djremix_kejujogetviral.OurInterface;

/**
 * Told which row of a list was tapped.
 */
public interface OurRecyclerViewListener {
    void onClick(int position);
}
