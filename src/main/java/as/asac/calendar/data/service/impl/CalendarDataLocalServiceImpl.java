package as.asac.calendar.data.service.impl;

import aQute.bnd.annotation.ProviderType;

import as.asac.calendar.data.service.base.CalendarDataLocalServiceBaseImpl;

/**
 * The implementation of the calendar data local service.
 *
 * @see CalendarDataLocalServiceBaseImpl
 */
@ProviderType
public class CalendarDataLocalServiceImpl
	extends CalendarDataLocalServiceBaseImpl {
}
