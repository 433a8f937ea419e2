package as.asac.calendar.data.model;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.PersistedModel;

/**
 * The extended model interface for the CalendarData service.
 *
 * @generated
 */
@ImplementationClassName("as.asac.calendar.data.model.impl.CalendarDataImpl")
@ProviderType
public interface CalendarData extends CalendarDataModel, PersistedModel {
}
