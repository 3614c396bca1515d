package mapfilter;

import codec.DelimitedList;
import codec.LongBitSet;

import java.io.Serializable;

/**
 * Parametry filtrowania dla mapy
 */
public final class FilterParams implements Serializable {

	/**
	 * Both filters are held by reference: the setters store the given objects and the getters
	 * return them, so a change made through a getter shows up here.
	 */
	private LongBitSet serviceFilter;
	private DelimitedList categoryFilter;


	/**
	 * Zwraca filtr kategorii
	 */
	public final DelimitedList getCategoryFilter() {
		return this.categoryFilter;
	}

	/**
	 * Ustawia filtr usług
	 * 
	 * @param serviceFilter
	 *           - filtr usług
	 */
	public final void setServiceFilter(LongBitSet serviceFilter) {
		this.serviceFilter = serviceFilter;
	}

	/**
	 * Ustawia filtr kategorii
	 * 
	 * @param categoryFilter
	 *           - filtr kategorii
	 */
	public final void setCategoryFilter(DelimitedList categoryFilter) {
		this.categoryFilter = categoryFilter;
	}
	
	/**
	 * Zwraca filtr usług
	 */
	public final LongBitSet getServiceFilter() {
		return serviceFilter;
	}
}
