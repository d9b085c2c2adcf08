/* Stand-in for the SOOMLA store library: a good bought with the game's currencies (this game sells none). */
package com.soomla.store.domain.data;

public class VirtualGood {
}
