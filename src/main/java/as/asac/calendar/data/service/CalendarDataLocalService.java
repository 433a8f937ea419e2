package as.asac.calendar.data.service;

import aQute.bnd.annotation.ProviderType;

import as.asac.calendar.data.model.CalendarData;

import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.io.Serializable;

import java.util.List;

/**
 * Provides the local service interface for CalendarData.
 *
 * @see CalendarDataLocalServiceUtil
 * @generated
 */
@ProviderType
public interface CalendarDataLocalService extends BaseLocalService,
	PersistedModelLocalService {
	public CalendarData addCalendarData(CalendarData calendarData);

	public CalendarData createCalendarData(long calendarDataId);

	public CalendarData deleteCalendarData(long calendarDataId)
		throws PortalException;

	public CalendarData deleteCalendarData(CalendarData calendarData);

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException;

	public DynamicQuery dynamicQuery();

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end);

	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<T> orderByComparator);

	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	public long dynamicQueryCount(
		DynamicQuery dynamicQuery, Projection projection);

	public CalendarData fetchCalendarData(long calendarDataId);

	public CalendarData fetchCalendarDataByUuidAndGroupId(
		String uuid, long groupId);

	public ActionableDynamicQuery getActionableDynamicQuery();

	public CalendarData getCalendarData(long calendarDataId)
		throws PortalException;

	public CalendarData getCalendarDataByUuidAndGroupId(
			String uuid, long groupId)
		throws PortalException;

	public List<CalendarData> getCalendarDatas(int start, int end);

	public List<CalendarData> getCalendarDatasByUuidAndCompanyId(
		String uuid, long companyId);

	public List<CalendarData> getCalendarDatasByUuidAndCompanyId(
		String uuid, long companyId, int start, int end,
		OrderByComparator<CalendarData> orderByComparator);

	public int getCalendarDatasCount();

	public ExportActionableDynamicQuery getExportActionableDynamicQuery(
		PortletDataContext portletDataContext);

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public String getOSGiServiceIdentifier();

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	public CalendarData updateCalendarData(CalendarData calendarData);

}
