package as.asac.calendar.data.service;

import aQute.bnd.annotation.ProviderType;

import as.asac.calendar.data.model.CalendarData;

import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;
import com.liferay.registry.ServiceTracker;

/**
 * Provides the local service utility for CalendarData: it reaches the
 * {@link CalendarDataLocalService} that is published in the Registry.
 *
 * @generated
 */
@ProviderType
public class CalendarDataLocalServiceUtil {

	public static CalendarData addCalendarData(CalendarData calendarData) {
		return getService().addCalendarData(calendarData);
	}

	public static CalendarData updateCalendarData(CalendarData calendarData) {
		return getService().updateCalendarData(calendarData);
	}

	public static CalendarDataLocalService getService() {
		return _serviceTracker.getService();
	}

	private static final ServiceTracker
		<CalendarDataLocalService, CalendarDataLocalService> _serviceTracker;

	static {
		Registry registry = RegistryUtil.getRegistry();

		_serviceTracker = registry.trackServices(
			CalendarDataLocalService.class);

		_serviceTracker.open();
	}

}
