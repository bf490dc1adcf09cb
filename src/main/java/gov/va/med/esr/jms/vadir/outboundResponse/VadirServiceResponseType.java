/*
 * Integer codes for the outcome of a service call, with a check for error codes and a mapping to
 * display names.
 */
package gov.va.med.esr.jms.vadir.outboundResponse;

/**
 * VaDir service response type
 * 
 */
public class VadirServiceResponseType {
	public static final int NORMAL = 0;
	public static final int NO_RESULTS_FOUND = -1;
	public static final int REQUEST_ERROR = 1;
	public static final int REMOTE_ERROR = 2;
	public static final int VALIDATION_ERROR = 3;
	
	//***************************************************************************
	//************************ Service Methods **********************************
	//***************************************************************************
	public static boolean isError(int serviceResponseType){
		// Only codes above NORMAL count as errors: 1, 2 and 3 give true, while 0 and
		// NO_RESULTS_FOUND (-1) give false.
		return serviceResponseType > NORMAL;
	}

	public static String toName(int serviceResponseType){
		String out = null;
		switch (serviceResponseType){
		case NORMAL:
			out = "Normal";
			break;
		case NO_RESULTS_FOUND:
			out = "No Results Found";
			break;
		case REQUEST_ERROR:
			out = "Request Error";
			break;
		case REMOTE_ERROR:
			out = "Remote Error";
			break;
		case VALIDATION_ERROR:
			out = "Validation Error";
			break;
		// Any other code, such as 4 or -2, yields "Unknown", so the result is never null.
		default:
			out = "Unknown";
		}
		return out;
	}

}
