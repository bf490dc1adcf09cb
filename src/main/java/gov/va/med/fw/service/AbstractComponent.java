package gov.va.med.fw.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;

/**
 * Base of the Spring-managed components: a logger, the initialization check hook, and access to
 * other components of the bean factory by name.
 */
public abstract class AbstractComponent implements InitializingBean, BeanFactoryAware {

	protected final Log logger = LogFactory.getLog(getClass());

	private BeanFactory beanFactory;

	public void setBeanFactory(BeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	/**
	 * Subclasses check their configuration here.
	 */
	public void afterPropertiesSet() throws Exception {
	}

	/**
	 * Returns the named component of the given type; a prototype component is created anew on
	 * every call.
	 */
	protected Object getComponent(String name, Class type) {
		return beanFactory.getBean(name, type);
	}
}
