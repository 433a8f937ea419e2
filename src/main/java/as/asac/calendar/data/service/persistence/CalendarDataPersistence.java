package as.asac.calendar.data.service.persistence;

import aQute.bnd.annotation.ProviderType;

import as.asac.calendar.data.model.CalendarData;

import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.List;

/**
 * The persistence interface for the calendar data service.
 *
 * @see as.asac.calendar.data.service.persistence.impl.CalendarDataPersistenceImpl
 * @generated
 */
@ProviderType
public interface CalendarDataPersistence extends BasePersistence<CalendarData> {

	public List<CalendarData> findByUuid_C(String uuid, long companyId);

	public List<CalendarData> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<CalendarData> orderByComparator);

	public CalendarData findByUUID_G(String uuid, long groupId)
		throws NoSuchModelException;

	public CalendarData fetchByUUID_G(String uuid, long groupId);

	public CalendarData create(long calendarDataId);

	public List<CalendarData> findAll(int start, int end);

	public int countAll();

}
