package as.asac.calendar.data.model.impl;

import aQute.bnd.annotation.ProviderType;

/**
 * The extended model implementation for the CalendarData service.
 *
 * <p>
 * Helper methods and all application logic should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link as.asac.calendar.data.model.CalendarData} interface.
 * </p>
 */
@ProviderType
public class CalendarDataImpl extends CalendarDataBaseImpl {

	/**
	 * Creates an empty model; inherited persist() adds it while isNew() is true, otherwise updates
	 * it.
	 */
	public CalendarDataImpl() {
	}

}
