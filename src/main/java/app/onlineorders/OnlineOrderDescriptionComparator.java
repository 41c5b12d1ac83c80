/*
 * Orders OnlineOrderItem objects by description through CompareUtils.compare; each raw argument is
 * cast, so any other element type throws ClassCastException.
 */
package app.onlineorders;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import compare.CompareUtils;

import java.util.Comparator;

public final class OnlineOrderDescriptionComparator<T> implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      return CompareUtils.compare(((OnlineOrderItem)o1).getDescription(), ((OnlineOrderItem)o2).getDescription());
   }
}
