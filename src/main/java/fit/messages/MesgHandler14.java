/*
 * Callback contract receiving one MenuItemMesg per handle call.
 */
package fit.messages;

public interface MesgHandler14 {
    public void handle(MenuItemMesg mesg);
}
